/*
 * Probes a set of base URLs in parallel, one pool thread per URL, and returns the first ones that
 * answer HTTP 200 instead of waiting for all of them. Each DomainPingTask requests checked.bmp on
 * its URL. On success it puts the URL into a bounded queue and counts down a latch sized to the
 * wanted number of results. Synchronized counters open the latch early once every ping has ended,
 * and when every URL fails, the last failing task fetches a fallback URL from a remote config and
 * queues it instead. sortDomains adds a process-wide guard so only one such sort runs at a time.
 */
package com.zalbenex.live.util;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.retrofit.Helper;
import com.tencent.bugly.crashreport.CrashReport;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import app.core.SessionStore;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 使用多线程实现域名的按延迟时间排序。每当接收到指定数量的最快域名即返回，而不是等待全部域名完成检测之后再返回。
 * 定义一个线程数量为域名总个数的线程池，每个线程测试一个域名；用一个队列接收最先响应的域名并唤醒等待线程。
 * 等待结束后关闭线程池并返回队列中的域名。
 */

public class DomainSorter {
    /**
     * Set and cleared only under the DomainSorter.class lock in sortDomains, so a second
     * concurrent call returns null instead of starting another probe round.
     */
    private static boolean sortingInProgress;
    /**
     * threadCount and domainCount are both set to the number of URLs at the start of a sort;
     * domainCount is the total that recordFailure and recordFinished compare their counters
     * against.
     */
    public int threadCount = 0;
    public int domainCount = 0;
    private ExecutorService executor;
    private CountDownLatch latch;
    private ArrayBlockingQueue<String> results;
    private SortCallback callback;
    /**
     * failureCount and finishedCount change only inside synchronized methods and the sort methods
     * never reset them, so each sort needs a fresh instance from create().
     */
    private volatile int failureCount;
    private int finishedCount;

    /**
     * ArrayBlockingQueue iterates from head to tail, so the list is ordered by which URL was
     * queued first.
     */
    private <T> List<T> toList(Iterator<T> iterator) {
        List<T> result = new ArrayList<>();
        while (iterator.hasNext()) {
            result.add(iterator.next());
        }
        return result;
    }

    /**
     * @return 0 成功，1 失败，2 全部域名都已失败
     */
    private int pingDomain(String domain) {
        // Times one request for checked.bmp on the URL. A 200 gives 0, and any other status,
        // timeout or exception goes through recordFailure, which returns 2 only for the failure
        // that makes every URL failed.
        long startTime = System.currentTimeMillis();
        String httpsUrl = domain + "/checked.bmp?timestamp=" + ApiClient.getCurrentServerTime();
        if (domain.endsWith("/")) {
            httpsUrl = domain + "checked.bmp?timestamp=" + ApiClient.getCurrentServerTime();
        }
        HttpURLConnection conn = null;
        try {
            URL url = new URL(httpsUrl);
            conn = (HttpURLConnection) Helper.wrapConnection(url.openConnection());
            // Only HTTPS connections get the socket factory from Helper.createPairSSL; if building
            // it throws, the error is reported and the connection goes on with its default
            // factory.
            if (conn instanceof HttpsURLConnection) {
                try {
                    Helper.PairSSL pairSSL = Helper.createPairSSL();
                    ((HttpsURLConnection) conn).setSSLSocketFactory(pairSSL.getSslContext().getSocketFactory());
                } catch (Throwable e) {
                    CrashReport.postCatchedException(e);
                }
            }
            // 15 s to connect plus 15 s to read, so one unresponsive host can keep its task busy
            // for roughly 30 s.
            conn.setConnectTimeout(15 * 1000);
            conn.setReadTimeout(15 * 1000);
            conn.connect();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                if (AppManager.isDebug()) {
                    AppLog.debug("SortDomainTools", "ping success, host:" + httpsUrl + " spend time:" + ((System.currentTimeMillis() - startTime)) + "ms");
                }
                return 0;
            } else {
                if (AppManager.isDebug()) {
                    AppLog.debug("SortDomainTools", "ping fail resp code:" + conn.getResponseCode() + ", host:" + httpsUrl + " spend time:" + ((System.currentTimeMillis() - startTime)) + "ms");
                }
                // A non-200 status is counted as a failure exactly like an exception.
                return recordFailure();
            }
        } catch (Throwable e) {
            if (AppManager.isDebug()) {
                AppLog.debug("SortDomainTools", "ping error " + e.getMessage() + ", host:" + httpsUrl + " spend time:" + ((System.currentTimeMillis() - startTime)) + "ms");
            }
            return recordFailure();
        } finally {
            // Runs on every path, including the early returns above.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Fallback used only by the task that saw every URL fail. It downloads a JSON config and, when
     * its code is 0, decrypts the data field into a comma-separated URL list and returns the
     * normalised first entry; any exception is reported and yields null.
     */
    private String fetchLastUrl() {
        // Redirects, including HTTP to HTTPS, and connection retries are followed, with a 30 s
        // connect timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url("https://config.example/domains.json")
                .build();
        Call call = okHttpClient.newCall(request);
        // try-with-resources closes the response, and with it the body, on every path out of this
        // block.
        try (Response response = call.execute()) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                JsonObject jsonObject = null;
                // A malformed body is reported and leaves jsonObject null before it is handed to
                // JsonUtils.
                try {
                    String bodyString = responseBody.string();
                    AppLog.debug("SortDomainTools", "bodyString:" + bodyString);
                    jsonObject = GsonFactory.getSingletonGson().fromJson(bodyString, JsonObject.class);
                } catch (JsonSyntaxException e) {
                    CrashReport.postCatchedException(e);
                }
                int code = JsonUtils.getInt(jsonObject, "code", 1);
                if (code == 0) {
                    String lastUrl = JsonUtils.getString(jsonObject, "data");
                    String decryptLastUrl = CryptoUtils.decryptConfig(lastUrl);
                    AppLog.debug("SortDomainTools", "decryptLastUrl:" + decryptLastUrl);
                    if (TextUtils.isEmpty(decryptLastUrl)) {
                        return null;
                    }
                    String[] domain = decryptLastUrl.split(",");
                    if (domain.length > 0) {
                        String[] mDomain = new String[domain.length];
                        for (int i = 0; i < domain.length; i++) {
                            String domainTemp = domain[i];
                            if (!domainTemp.startsWith("https://") && !domainTemp.startsWith("http://")) {
                                domainTemp = "https://" + domainTemp;
                            }
                            if (!domainTemp.endsWith("/")) {
                                domainTemp = domainTemp + "/";
                            }
                            mDomain[i] = domainTemp;
                        }
                        AppLog.debug("SortDomainTools", "the last url :" + mDomain[0]);
                        return mDomain[0];
                    }
                }
            }
        } catch (Throwable e) {
            CrashReport.postCatchedException(e);
        }
        return null;
    }

    /**
     * Body of the waiter thread that sortDomainsAsync starts. It blocks until the latch opens,
     * stops the remaining probes, hands the queued URLs to the callback and then drops the
     * callback reference. An interrupted wait still delivers whatever was queued so far.
     */
    private void awaitAndFinish() {
        try {
            latch.await();
            // shutdownNow interrupts tasks still running or blocked in put, so successes beyond
            // the queue capacity are never added.
            executor.shutdownNow();
            if (AppManager.isDebug()) results.iterator().forEachRemaining((obj) -> {
                AppLog.debug("SortDomainTools", "SUCCESS:" + obj);
            });
            callback.onDomainsSorted(toList(results.iterator()));
            callback = null;
        } catch (Exception e) {
            callback.onDomainsSorted(toList(results.iterator()));
            callback = null;
        }
    }

    /**
     * Returns null while another sort is running. Otherwise it merges AppManager's URLs with the
     * comma-separated custom list from SessionStore and blocks until the fastest URL answers or
     * every probe has ended.
     */
    public static List<String> sortDomains() {

        synchronized (DomainSorter.class) {
            if (sortingInProgress) {
                return null;
            }
            sortingInProgress = true;
        }

        // The HashSet drops exact duplicates and keeps no order, so probes start in an arbitrary
        // order.
        Set<String> domainSet = new HashSet<>(Arrays.asList(AppManager.getDomains()));
        String customApi = SessionStore.getApiBaseStrs();
        if (!TextUtils.isEmpty(customApi)) {
            domainSet.addAll(Arrays.asList(customApi.split(",")));
        }

        String[] domains = domainSet.toArray(new String[]{});
        AppLog.debug("SortDomainTools", "domain:" + Arrays.toString(domains));
        try {
            // A target of 1 means the list holds at most one URL: the fastest, or the config
            // fallback when all failed, or none when that fallback is empty.
            return DomainSorter.create().sortDomainsSync(domains, 1);
        } finally {
            synchronized (DomainSorter.class) {
                sortingInProgress = false;
            }
        }
    }

    /**
     * Defers to the platform's default HostnameVerifier for the given host name and session.
     */
    private static boolean verifyAllHostnames(String hostName, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, session);
    }

    /**
     * These static accessors let DomainPingTask reach this instance's queue, latch, probe and
     * fallback.
     */
    static ArrayBlockingQueue getResults(DomainSorter sorter) {
        return sorter.results;
    }

    static CountDownLatch getLatch(DomainSorter sorter) {
        return sorter.latch;
    }

    static int pingDomainOf(DomainSorter sorter, String mDomain) {
        return sorter.pingDomain(mDomain);
    }

    static String getLastUrl(DomainSorter sorter) {
        return sorter.fetchLastUrl();
    }

    public static DomainSorter create() {
        return new DomainSorter();
    }

    /**
     * Counts one failure under the instance lock, so only one call can see the count reach
     * domainCount. With 3 URLs that all fail, the first two calls return 1 and the third returns
     * 2.
     */
    private synchronized int recordFailure() {
        failureCount++;
        if (domainCount == failureCount) {
            return 2;
        }
        return 1;
    }

    /**
     * Once every ping has finished, the wait is released however few domains answered.
     */
    private synchronized void recordFinished() {
        finishedCount++;
        // Take targetSize 2 with 3 URLs, one answering and two failing: the latch sits at 1 after
        // the success, and the third finished task drains it to 0, so the waiter returns one URL.
        if (finishedCount == domainCount) {
            while (latch.getCount() > 0) {
                latch.countDown();
            }
        }
    }

    /**
     * Non-blocking variant. It stores the callback, starts one probe per URL and returns at once.
     */
    public void sortDomainsAsync(String[] domain, final int targetSize, SortCallback callback) {
        this.callback = callback;
        domainCount = domain.length;
        threadCount = domain.length;
        executor = Executors.newFixedThreadPool(threadCount);
        // The wait ends after targetSize countDowns, or once every ping has finished. The queue
        // holds the same number, so later successes block in put until shutdownNow interrupts
        // them.
        latch = new CountDownLatch(targetSize);
        results = new ArrayBlockingQueue<>(targetSize);

        for (int i = 0; i < domainCount; i++) {
            executor.execute(new DomainPingTask(domain[i]));
        }

        // The callback therefore runs on this new thread, not on the caller's thread.
        new Thread(this::awaitAndFinish).start();

    }

    /**
     * Blocking variant with the same latch and queue sizing. It returns the queued URLs in arrival
     * order, or what was queued so far if the wait is interrupted.
     */
    public List<String> sortDomainsSync(String[] domain, final int targetSize) {

        domainCount = domain.length;
        threadCount = domain.length;
        executor = Executors.newFixedThreadPool(threadCount);
        latch = new CountDownLatch(targetSize);
        results = new ArrayBlockingQueue<>(targetSize);

        for (int i = 0; i < domainCount; i++) {
            executor.execute(new DomainPingTask(domain[i]));
        }

        try {
            latch.await();
            executor.shutdownNow();
            if (AppManager.isDebug()) results.iterator().forEachRemaining((obj) -> {
                AppLog.debug("SortDomainTools", "SUCCESS:" + obj);
            });
            return toList(results.iterator());
        } catch (Exception e) {
            return toList(results.iterator());
        }
    }

    public interface SortCallback {
        void onDomainsSorted(List<String> sortedUrls);
    }

    /**
     * One probe per URL. It counts down the outer latch only on success or when it is the task
     * that saw every URL fail, while recordFinished runs however the task ends.
     */
    class DomainPingTask implements Runnable {
        private final String domain;

        public DomainPingTask(String domain) {
            this.domain = domain;
        }

        @Override
        public void run() {
            try {
                int testResult = pingDomainOf(DomainSorter.this, domain);
                if (testResult == 0) {
                    // put blocks once the queue holds targetSize URLs; the interrupt from
                    // shutdownNow then lands in the catch below without any countDown.
                    getResults(DomainSorter.this).put(domain);
                    getLatch(DomainSorter.this).countDown();
                } else if (testResult == 2) {
                    String lastUrl = getLastUrl(DomainSorter.this);//try to get the last url
                    if (!TextUtils.isEmpty(lastUrl)) {
                        getResults(DomainSorter.this).put(lastUrl);
                    }
                    // Counted down whether or not a fallback URL was queued, so a target of 1 is
                    // met as soon as the fallback attempt ends.
                    getLatch(DomainSorter.this).countDown();
                    CrashReport.postCatchedException(new UtilException("occurs error when testing all domains"));
                }
            } catch (Throwable tr) {
                // 探测出错或等待被中断时忽略本次结果
            } finally {
                // Runs after success, failure and interruption alike, which lets recordFinished
                // open the latch once every task has ended.
                recordFinished();
            }
        }
    }

}
