/*
 * Tests XmlHeaderSniffer's hex formatting and its check for an XML declaration at the start of a
 * stream.
 */
package app.codec2;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class XmlHeaderSnifferTest {

    @Test
    public void toHexWritesUppercasePairs() {
        // Bytes are read unsigned: −1 gives FF and (byte) 0x80 gives 80, never a sign-extended
        // value.
        assertEquals("00A57F80FF", XmlHeaderSniffer.toHex(new byte[]{0, (byte) 0xA5, 0x7F, (byte) 0x80, -1}));
    }

    @Test
    public void detectsAnXmlDeclarationInTheFirstBytes() {
        assertTrue(sniff("<?xml version=\"1.0\"?><svg/>"));
        assertTrue(sniff("\uFEFF<?xml version=\"1.0\"?>")); // after a byte-order mark
        assertFalse(sniff("<svg xmlns=\"x\"></svg>"));
        // An empty stream has no declaration, so the check gives false.
        assertFalse(sniff(""));
    }

    private static boolean sniff(String text) {
        return XmlHeaderSniffer.isXmlHeader(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }
}
