package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;

/** This is an auto generated class representing the Room type in your schema. */
@SuppressWarnings("all")
@ModelConfig(pluralName = "Rooms")
public final class Room implements Model {
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="String", isRequired = true) String name;
  private final @ModelField(targetType="String", isRequired = true) String fileName;
  private final @ModelField(targetType="String", isRequired = true) String imageKey;
  public String getId() {
      return id;
  }
  
  public String getName() {
      return name;
  }
  
  public String getFileName() {
      return fileName;
  }
  
  public String getImageKey() {
      return imageKey;
  }
  
  private Room(String id, String name, String fileName, String imageKey) {
    this.id = id;
    this.name = name;
    this.fileName = fileName;
    this.imageKey = imageKey;
  }
}
