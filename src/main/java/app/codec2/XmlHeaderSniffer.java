/*
 * Reads the first 16 bytes of a stream, turns them into uppercase hex with toHex and searches that
 * text for a fixed hex pattern. The stream is advanced by that read, so callers must reopen or
 * reset it to start again from the beginning.
 */
package app.codec2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class XmlHeaderSniffer {
    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    /**
     * 将byte数组转换成十六进制字符串
     *
     * @param bytes byte数组
     * @return 十六进制字符串
     */
    public static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        int index = 0;
        for (byte b : bytes) {
            // b is sign-extended to int before the shift, so the & 0xf mask is needed. For
            // example, byte -1 becomes 0x0FFFFFFF after >>> 4 and 15 after masking, giving 'F'.
            chars[index] = HEX_DIGITS[b >>> 4 & 0xf];   //高位
            chars[index + 1] = HEX_DIGITS[b & 0xf];     //低位
            index += 2;
        }
        return new String(chars);
    }

    static String readHeaderHex(InputStream inputStream) {
        try {
            byte[] bytes = new byte[16];
            // A single read fills up to 16 bytes. Any bytes it leaves unfilled stay zero and still
            // come out as "00", so the text is always 32 characters long.
            inputStream.read(bytes);
            return toHex(bytes);
        } catch (FileNotFoundException e) {
            return "";
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean isXmlHeader(InputStream inputStream) {
        String headerHex = readHeaderHex(inputStream);
        if (headerHex.contains("3C3F786D6C")) {
            return true;
        }
        return false;
    }
}
