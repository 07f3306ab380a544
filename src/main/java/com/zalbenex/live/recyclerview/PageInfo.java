/*
 * A Parcelable page cursor. firstPage is fixed at construction, and currentPage advances by one
 * per nextPage and returns to firstPage on resetPage. pageCount is stored alongside for callers.
 */
package com.zalbenex.live.recyclerview;

import android.os.Parcel;
import android.os.Parcelable;

public class PageInfo implements Parcelable {
    public int pageCount;
    public final int firstPage;//First page number
    public int currentPage;//Current page number

    /**
     * Both page fields start at 1 and pageCount stays 0.
     */
    public PageInfo() {
        firstPage = 1;
        currentPage = 1;
    }

    /**
     * currentPage is not assigned here, so it holds 0 until resetPage sets it to firstPage; for
     * example, PageInfo(1, 5) reports currentPage 0 before the first reset.
     */
    public PageInfo(int firstPage, int pageCount) {
        this.firstPage = firstPage;
        this.pageCount = pageCount;
    }

    public int getPageCount() {
        return pageCount;
    }


    public void nextPage() {
        currentPage++;
    }

    public void resetPage() {
        currentPage = firstPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // firstPage, currentPage and pageCount go into the parcel. The Parcel constructor must read
        // them in this same order.
        dest.writeInt(this.firstPage);
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageCount);
    }

    /**
     * Fields are restored in writeToParcel order; a final field can be assigned here because this
     * is a constructor.
     */
    protected PageInfo(Parcel in) {
        this.firstPage = in.readInt();
        this.currentPage = in.readInt();
        this.pageCount = in.readInt();
    }

    public static final Parcelable.Creator<PageInfo> CREATOR = new Parcelable.Creator<PageInfo>() {
        @Override
        public PageInfo createFromParcel(Parcel source) {
            return new PageInfo(source);
        }

        @Override
        public PageInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            return new PageInfo[size];
        }
    };
}
