/*
 * Holds one file upload's bucket, names, paths and URLs; every field has a default, so an empty
 * instance can be built and then filled in.
 */
package com.norvidor.zheb.newarch.data.entity

import com.norvidor.zheb.utils.uploadusecase.Bucket

data class FileUpload(
        var bucket: Bucket = Bucket.ZHEB,
        var ext: Any = "",
        var file_name: String = "",
        var host: String = "",
        var id: String = "",
        var path: String = "",
        var url: String = "",
        var originalPath: String = ""
        )
