/*
 * Turns a decoded AndroidSVG document into a PictureDrawable Glide can show, by recording the SVG
 * into a Picture and wrapping the drawable in a SimpleResource.
 */
package app.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * Converts an SVG resource into a Glide drawable.
 */
public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
    @Override
    public Resource<PictureDrawable> transcode(Resource<SVG> svgResource, Options options) {
        SVG svg = svgResource.get();
        // The picture takes its size from the document, including any width or height set by
        // SvgStreamDecoder; options are not used.
        Picture picture = svg.renderToPicture();
        PictureDrawable drawable = new PictureDrawable(picture);
        return new SimpleResource<>(drawable);
    }
}
