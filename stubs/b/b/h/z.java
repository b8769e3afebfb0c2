// Stand-in for the obfuscated name of appcompat's AppCompatTextView
package b.b.h;

import android.content.Context;
import android.util.AttributeSet;

public class z extends androidx.appcompat.widget.AppCompatTextView {
    public z( Context context, AttributeSet attrs ){
        super( context, attrs );
    }
}
