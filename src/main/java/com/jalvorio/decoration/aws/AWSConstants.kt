/*
 * Holds one API name and five string keys as compile-time constants, inlined wherever they are
 * used.
 */
package com.jalvorio.decoration.aws

object AWSConstants {
    const val API_NAME = "decorationAppApi"

    const val KEY_IMAGE_ID = "image_id"
    const val KEY_IMAGE_INDEX = "image_index"
    const val KEY_FILE_PATH = "file_path"
    const val KEY_ROOM_ID = "room_id"
    const val KEY_NAME = "name"
}
