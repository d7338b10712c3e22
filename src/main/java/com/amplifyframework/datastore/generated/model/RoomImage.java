package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;
import com.amplifyframework.core.model.temporal.Temporal;

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

/** This is an auto generated class representing the RoomImage type in your schema. */
@SuppressWarnings("all")
@ModelConfig(pluralName = "RoomImages")
public final class RoomImage implements Model {
  public static final QueryField ROOM_ID = field("RoomImage", "roomId");
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="ID", isRequired = true) String roomId;
  private final @ModelField(targetType="String", isRequired = true) String fileName;
  private final @ModelField(targetType="String", isRequired = true) String imageKey;
  private final @ModelField(targetType="String") String thumbKey;
  private final @ModelField(targetType="AWSDateTime", isReadOnly = true) Temporal.DateTime createdAt;
  public String getId() {
      return id;
  }
  
  public String getRoomId() {
      return roomId;
  }
  
  public String getFileName() {
      return fileName;
  }
  
  public String getImageKey() {
      return imageKey;
  }
  
  public String getThumbKey() {
      return thumbKey;
  }
  
  public Temporal.DateTime getCreatedAt() {
      return createdAt;
  }
  
  private RoomImage(String id, String roomId, String fileName, String imageKey, String thumbKey, Temporal.DateTime createdAt) {
    this.id = id;
    this.roomId = roomId;
    this.fileName = fileName;
    this.imageKey = imageKey;
    this.thumbKey = thumbKey;
    this.createdAt = createdAt;
  }
}
