package best.hd.wallpapers.beautiful.model.drawee;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The viewer's full-size image view. AlpcwUtil loads the big image into it through Fresco.
 */
public class AlpcwPhotoDraweeView extends SimpleDraweeView {
    public AlpcwPhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
