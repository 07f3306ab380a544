package com.zalbenex.live.model;

/**
 * One headline category, as api/headlines/classification ({@code ApiStores.getHeadlineClassifications}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class ThemeClassifyBean {
}
