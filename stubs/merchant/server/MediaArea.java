package merchant.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Images the app uploads (/common/image/upload, the file under "imgName"): a JPEG or PNG is kept
 * under a new key and answered with the URL it is served at. The seeded pictures (a shop's licence
 * and gallery, the photo guide, the pay modes' logos, the sidebar's icons) are served the same way.
 */
final class MediaArea implements Area {
    static final int NOT_AN_IMAGE = 104020002;
    /** The placeholders' PNG bytes by colour, made once. */
    private static final Map<Integer, byte[]> PLACEHOLDERS = new ConcurrentHashMap<>();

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

    /**
     * The URL of a seeded picture on this server: a plain placeholder, one colour (rgb) for each kind
     * of picture, kept under the key the first time it is answered.
     */
    static String picture(Call call, String key, int rgb) {
        if (!call.state.media.containsKey(key)) {
            byte[] png = PLACEHOLDERS.computeIfAbsent(rgb, MediaArea::placeholder);
            call.state.media.put(key, new Multipart.Part(key.substring(key.lastIndexOf('/') + 1), "image/png", png));
        }
        return call.baseUrl + Content.MEDIA + key;
    }

    private static byte[] placeholder(int rgb) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    private static boolean isPng(byte[] bytes) {
        return bytes.length > 8 && (bytes[0] & 0xFF) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
    }

    private static boolean isJpeg(byte[] bytes) {
        return bytes.length > 3 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8;
    }
}
