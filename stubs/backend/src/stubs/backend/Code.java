/*
 * Renders the text as a base64 PNG of 232 by 232 pixels: a 25 by 25 module grid at 8 pixels per
 * module inside a white two-module border, its bits read from two chained SHA-512 digests of the
 * UTF-8 text, with 7 by 7 finder patterns overwriting three corners.
 */
package stubs.backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * The ticket's control code image (base64 PNG, as the server sends it in "base64_img"): a square
 * grid of black and white modules taken from a hash of the ticket's text, with a finder square in
 * three corners. Not a scannable Aztec code; it stands in for one, different for each ticket.
 */
final class Code {
    private static final int MODULES = 25;
    private static final int SCALE = 8;

    private Code() {}

    static String png(String text) {
        boolean[][] dark = modules(text);
        int size = (MODULES + 4) * SCALE;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int mx = x / SCALE - 2, my = y / SCALE - 2;
                boolean black = mx >= 0 && my >= 0 && mx < MODULES && my < MODULES && dark[my][mx];
                image.setRGB(x, y, black ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static boolean[][] modules(String text) {
        byte[] bits;
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-512");
            byte[] a = sha.digest(text.getBytes(StandardCharsets.UTF_8));
            byte[] b = sha.digest(a);
            bits = new byte[a.length + b.length];
            System.arraycopy(a, 0, bits, 0, a.length);
            System.arraycopy(b, 0, bits, a.length, b.length);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        boolean[][] dark = new boolean[MODULES][MODULES];
        for (int i = 0; i < MODULES * MODULES; i++) {
            dark[i / MODULES][i % MODULES] = ((bits[(i / 8) % bits.length] >> (i % 8)) & 1) == 1;
        }
        finder(dark, 0, 0);
        finder(dark, 0, MODULES - 7);
        finder(dark, MODULES - 7, 0);
        return dark;
    }

    private static void finder(boolean[][] dark, int top, int left) {
        for (int y = 0; y < 7; y++) {
            for (int x = 0; x < 7; x++) {
                boolean ring = y == 0 || y == 6 || x == 0 || x == 6;
                boolean core = y >= 2 && y <= 4 && x >= 2 && x <= 4;
                dark[top + y][left + x] = ring || core;
            }
        }
    }
}
