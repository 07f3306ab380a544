/*
 * Public int fields, set by the constructor and freely reassignable afterwards.
 */
package event;

/**
 * 记录长宽
 */
public class Size {

    public int width;
    public int height;

    public Size(int w, int h){
        this.width = w;
        this.height = h;
    }
}
