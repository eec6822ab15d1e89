/*
 * Stand-in for yanzhikai RulerView's RulerCallback (not served): the ruler's scale while it moves.
 */
package yanzhikai.ruler;

public interface RulerCallback {

    void onScaleChanging(float scale);
}
