/*
 * Holds one live category, an integer id and a display name, mapped from the JSON keys id and
 * name. Equality looks only at the id, so two categories with the same id but different names
 * count as equal.
 */
package app.live;

import androidx.annotation.Nullable;

public class LiveCategory {
    @app.json.JsonField(value = "id")
    private int categoryId;
    @app.json.JsonField(value = "name")
    private String categoryName;

    public LiveCategory(String categoryName, int categoryId) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) return true;
        if (obj instanceof LiveCategory) {
            return ((LiveCategory) obj).categoryId == categoryId;
        }
        return false;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
