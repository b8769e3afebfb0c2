package lib.ui.res;

/**
 * The layout attributes of the LED view (attrs.xml, declare-styleable J42TextView_LED).
 */
public class LedAttrs {
    public static final int[] STYLEABLE = com.symevex.games.j42ceelo01.R.styleable.J42TextView_LED;
}
