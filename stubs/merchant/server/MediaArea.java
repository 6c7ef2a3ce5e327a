package merchant.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Images the app uploads (/common/image/upload, the file under "imgName"): a JPEG or PNG is kept
 * under a new key and answered with the URL it is served at.
 */
final class MediaArea implements Area {
    static final int NOT_AN_IMAGE = 104020002;

    @Override
    public void register(Routes routes) {
        routes.post("/common/image/upload", this::upload);
    }

    private JsonElement upload(Call call) throws ApiException {
        call.merchant();
        Multipart.Part image = call.files.get("imgName");
        if (image == null || image.bytes.length == 0) {
            throw new ApiException(ApiException.BAD_PARAM, "missing imgName");
        }
        String extension = isPng(image.bytes) ? "png" : isJpeg(image.bytes) ? "jpg" : null;
        if (extension == null) {
            throw new ApiException(NOT_AN_IMAGE, "not a JPEG or PNG image");
        }
        String key = "img" + (call.state.media.size() + 1) + "_" + call.intParam("type", 0) + "." + extension;
        call.state.media.put(key, new Multipart.Part(image.fileName,
                "png".equals(extension) ? "image/png" : "image/jpeg", image.bytes));
        JsonObject data = new JsonObject();
        data.addProperty("key", key);
        data.addProperty("url", call.baseUrl + Content.MEDIA + key);
        return data;
    }

    private static boolean isPng(byte[] bytes) {
        return bytes.length > 8 && (bytes[0] & 0xFF) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
    }

    private static boolean isJpeg(byte[] bytes) {
        return bytes.length > 3 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8;
    }
}
