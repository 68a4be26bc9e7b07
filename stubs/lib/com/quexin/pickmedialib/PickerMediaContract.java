/*
 * Stand-in for pickmedialib's contract (not served): opens the system picker for the parameter's
 * media type, several at once when more than one may be picked, and reads back the picked items.
 */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class PickerMediaContract extends ActivityResultContract<x, y> {
    private x last = new x();

    @Override
    public Intent createIntent(Context context, x input) {
        last = input;
        return new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(input.type)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.max > 1);
    }

    @Override
    public y parseResult(int resultCode, Intent intent) {
        List<v> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && items.size() < last.max; i++) {
                    items.add(item(clip.getItemAt(i).getUri()));
                }
            } else if (intent.getData() != null) {
                items.add(item(intent.getData()));
            }
        }
        return new y(items.size() >= Math.max(1, last.min), last.requestCode, items);
    }

    private static v item(Uri uri) {
        return new v("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
    }
}
