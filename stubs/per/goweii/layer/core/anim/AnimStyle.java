/*
 * Stand-in for per.goweii.layer:layer-core (anim.AnimStyle): the named enter/leave animations a
 * layer's content can use.
 */
package per.goweii.layer.core.anim;

public enum AnimStyle {
    ALPHA,
    ZOOM,
    ZOOM_ALPHA,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
