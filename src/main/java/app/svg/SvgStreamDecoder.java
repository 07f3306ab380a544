/*
 * Lets Glide decode SVG streams: handles accepts a stream only when XmlHeaderSniffer finds an XML
 * header, and decode parses it with AndroidSVG, applies the requested size and wraps the result
 * for SvgDrawableTranscoder.
 */
package app.svg;

import app.codec2.XmlHeaderSniffer;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Glide stream decoder backed by AndroidSVG.
 */
public class SvgStreamDecoder implements ResourceDecoder<InputStream, SVG> {

    @Override
    public boolean handles(InputStream source, Options options) {
        return XmlHeaderSniffer.isXmlHeader(source);
    }

    @Override
    public Resource<SVG> decode(InputStream source, int width, int height, Options options) throws IOException {
        try {
            SVG svg = SVG.getFromInputStream(source);
            // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so a dimension is overridden only
            // when the request named a concrete size; otherwise the size declared in the file
            // stays.
            if (width != Integer.MIN_VALUE) {
                svg.setDocumentWidth(width);
            }
            if (height != Integer.MIN_VALUE) {
                svg.setDocumentHeight(height);
            }
            return new SimpleResource<>(svg);
        } catch (SVGParseException e) {
            throw new IOException("Cannot load SVG from stream", e);
        }
    }
}
