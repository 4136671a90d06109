/*
 * Returns the multipart form-data media type held by IUploadFileProcessor's companion, and the
 * result is marked nullable.
 */
package upload;

import com.norvidor.zheb.utils.uploadusecase.IUploadFileProcessor;

import okhttp3.MediaType;

import org.jetbrains.annotations.Nullable;

public final class UploadMediaTypes {
    @Nullable
    public static MediaType getMultipartFormDataType() {
        return IUploadFileProcessor.Companion.getMULTIPART_FORM_DATA();
    }
}
