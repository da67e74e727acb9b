/*
 * Implements the ZXing Writer contract for Aztec codes. encode reads the optional hints,
 * encodeData checks the format and runs the ZXing Aztec Encoder, and renderMatrix scales and
 * centres the result in a matrix of the requested size.
 */
package barcode.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class AztecWriter implements Writer {
    private static BitMatrix encodeData(String contents, BarcodeFormat format, int width, int height, Charset charset, int errorCorrection, int layers) {
        // Only AZTEC is accepted, so one writer cannot be reused for other formats.
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got ".concat(String.valueOf(format)));
        }
        // Contents become bytes in the chosen charset before encoding, so characters missing from
        // that charset are replaced by String.getBytes.
        return renderMatrix(Encoder.encode(contents.getBytes(charset), errorCorrection, layers), width, height);
    }

    // Scales the code matrix by a whole factor and centres it in the output matrix.
    private static BitMatrix renderMatrix(AztecCode code, int width, int height) {
        BitMatrix input = code.getMatrix();
        if (input == null) {
            throw new IllegalStateException();
        }
        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        // The output is never smaller than the code itself, and the scale is the largest whole
        // factor that fits both sides. Example: a 23×23 code at 100×80 gives a scale of min(4, 3)
        // = 3, a 69×69 drawing, left padding (100−69)/2 = 15 and top padding (80−69)/2 = 5. A
        // 10×10 request gives 23×23 at scale 1 with no padding.
        int maxWidth = Math.max(width, inputWidth);
        int maxHeight = Math.max(height, inputHeight);
        int minSide = Math.min(maxWidth / inputWidth, maxHeight / inputHeight);
        int leftPadding = (maxWidth - inputWidth * minSide) / 2;
        int topPadding = (maxHeight - inputHeight * minSide) / 2;
        BitMatrix output = new BitMatrix(maxWidth, maxHeight);
        int inputY = 0;
        while (inputY < inputHeight) {
            int outputX = leftPadding;
            int inputX = 0;
            while (inputX < inputWidth) {
                if (input.get(inputX, inputY)) {
                    // Each set module fills a minSide-square block at the current output position.
                    output.setRegion(outputX, topPadding, minSide, minSide);
                }
                inputX++;
                outputX += minSide;
            }
            inputY++;
            // topPadding is reused as the running output row, so it must not be read as padding
            // after the loop.
            topPadding += minSide;
        }
        return output;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map map) {
        // Defaults: ISO-8859-1 text, 33 percent minimum error correction, and 0 layers, which lets
        // the encoder choose the size.
        Charset charset = StandardCharsets.ISO_8859_1;
        int errorCorrection = 33;
        int layers = 0;
        if (map != null) {
            EncodeHintType hint = EncodeHintType.CHARACTER_SET;
            if (map.containsKey(hint)) {
                // Hint values are read through toString, so strings and numbers are both accepted.
                // Unknown charset names throw from Charset.forName, and non-numeric values throw
                // NumberFormatException.
                charset = Charset.forName(map.get(hint).toString());
            }
            hint = EncodeHintType.ERROR_CORRECTION;
            if (map.containsKey(hint)) {
                errorCorrection = Integer.parseInt(map.get(hint).toString());
            }
            hint = EncodeHintType.AZTEC_LAYERS;
            if (map.containsKey(hint)) {
                layers = Integer.parseInt(map.get(hint).toString());
            }
        }
        return encodeData(contents, format, width, height, charset, errorCorrection, layers);
    }
}
