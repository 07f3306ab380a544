/*
 * Inserts header items into a dated list. Each header goes just before the first item of a date
 * that has no header yet. The dates that already have headers are kept in a set the caller owns,
 * so later calls that add more pages do not add those headers again.
 */
package app.common.media;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DateSectionHelper
{
    /**
     * 按时间插入日期头部
     */
    public static <T extends SectionItem> void insertDateHeaders(Boolean forceRefresh,
                                                                 List<T> data,
                                                                 Set<String> insertedDateHeaders,
                                                                 ItemFactory<T> itemCreator)
    {
        // A forced refresh forgets every earlier header, so the same dates can get headers again.
        if (forceRefresh)
        {
            insertedDateHeaders.clear();
        }
        if (data == null || data.isEmpty())
        {
            return;
        }
        HashSet<String> newDates = new HashSet<>();
        for (int i = 0; i < data.size(); i++)
        {
            T post = data.get(i);
            // Items with no date get no header. Neither do items whose date already got one in
            // this call or an earlier call.
            if (TextUtils.isEmpty(post.getDate()) || insertedDateHeaders.contains(post.getDate()))
            {
                continue;
            }
            insertedDateHeaders.add(post.getDate());
            newDates.add(post.getDate());
        }
        // 找到位置插入
        for (String date : newDates)
        {
            T item = itemCreator.create();
            // 日期头部类型
            item.setItemType(1);
            item.setDate(date);
            // Each header goes before the first item of its date, so dates [A, A, B] become [hA,
            // A, A, hB, B]; the passed list must be mutable.
            for (int i = 0; i < data.size(); i++)
            {
                if (date.equals(data.get(i).getDate()))
                {
                    data.add(i, item);
                    break;
                }
            }
        }
    }
}
