/*
 * Stand-in for BigImageViewPager's ImagePreview (not served): m() the shared builder, K(context),
 * L(url) the image, M(closeOnTap), N(showCloseButton), O() opens the full-screen preview.
 */
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private String url;
    private boolean closeOnTap;
    private boolean showClose;

    public static ImagePreview m() {
        return INSTANCE;
    }

    public ImagePreview K(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview L(String url) {
        this.url = url;
        return this;
    }

    public ImagePreview M(boolean closeOnTap) {
        this.closeOnTap = closeOnTap;
        return this;
    }

    public ImagePreview N(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public void O() {
        Intent intent = new Intent(context, PreviewActivity.class)
                .putExtra("url", url)
                .putExtra("closeOnTap", closeOnTap)
                .putExtra("showClose", showClose);
        context.startActivity(intent);
    }
}
