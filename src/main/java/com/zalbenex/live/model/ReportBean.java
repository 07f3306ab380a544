package com.zalbenex.live.model;

/**
 * One report reason, as api/report/classifyList ({@code ApiStores.getReportClassifyList}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class ReportBean {
}
