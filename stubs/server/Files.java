/*
 * The stand-in server's file store (see StandInServer): the upload endpoints (`facade/jbt-api/files`, `new_files`,
 * multipart with one part `file`) keep the bytes and answer a URL that the stand-in then serves, so the app's image
 * loads find them; the app's resources (`app/resource/{file_name}`, seed app_resources) are drawn from their record.
 */
package server;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Buffer;

final class Files {

    private Files() {
    }

    /** Keeps the part named `file`; answers FileUpload {id, file_name, ext, path, url, host, originalPath}. */
    static Object upload(StandInServer.Call call) throws Exception {
        MediaType type = MediaType.parse(String.valueOf(call.header("Content-Type")));
        String boundary = type == null ? null : type.parameter("boundary");
        if (boundary == null) {
            throw new StandInServer.Refusal(-1, "no file");
        }
        try (MultipartReader reader = new MultipartReader(new Buffer().write(call.bytes), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                if (!disposition.contains("name=\"file\"")) {
                    continue;
                }
                String name = disposition.contains("filename=\"")
                        ? disposition.replaceAll(".*filename=\"([^\"]*)\".*", "$1") : "file";
                name = name.replaceAll("[^\\w.-]", "_");
                JsonObject file = new JsonObject();
                file.addProperty("file_name", name);
                file.addProperty("ext", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
                file.addProperty("_type", headerOr(part.headers(), "Content-Type", "application/octet-stream"));
                file.addProperty("_data", Base64.getEncoder().encodeToString(part.body().readByteArray()));
                call.store.add("files", file, "id", call.userId());
                String path = "/files/" + Store.text(file, "id") + "/" + name;
                file.addProperty("path", path);
                file.addProperty("host", "https://api-gateway.example");
                file.addProperty("url", "https://api-gateway.example" + path);
                file.addProperty("originalPath", path);
                call.server.log("file " + path + " kept (" + call.bytes.length + " bytes sent)");
                return Store.out(file);
            }
        }
        throw new StandInServer.Refusal(-1, "no file");
    }

    /** GET /files/{file_id}/{file_name} (and the seed's grade_icons at /grades/...): the bytes kept. */
    static Object download(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject file = call.store.find(call.row.collection, "id", call.field("file_id"));
        if (file == null) {
            throw new StandInServer.Refusal(-1, "no such file");
        }
        return new StandInServer.Bytes(Store.text(file, "_type"), Base64.getDecoder().decode(Store.text(file, "_data")));
    }

    /** GET /app/resource/{file_name}: the resource's QR code (its record's qr_text), a PNG. */
    static Object resource(StandInServer.Call call) throws Exception {
        JsonObject resource = call.store.find("app_resources", "file_name", call.field("file_name"));
        if (resource == null) {
            throw new StandInServer.Refusal(-1, "no such file");
        }
        BitMatrix code = new QRCodeWriter().encode(Store.text(resource, "qr_text"), BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < code.getWidth(); x++) {
            for (int y = 0; y < code.getHeight(); y++) {
                image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new StandInServer.Bytes("image/png", png.toByteArray());
    }

    private static String headerOr(Headers headers, String name, String otherwise) {
        String value = headers.get(name);
        return value == null ? otherwise : value;
    }
}
