/*
 * Mutable pair of integer coordinates, exposed as public fields.
 */
package event;

public class Point2 {

    public int x;
    public int y;

    public Point2(int xx, int yy){
        this.x = xx;
        this.y = yy;
    }
}
