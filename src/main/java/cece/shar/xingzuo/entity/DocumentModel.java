package cece.shar.xingzuo.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class DocumentModel extends LitePalSupport {
    private String title;
    private String path;
    private int type;

    public DocumentModel(){
        // Passes mask 7 so every field takes its default and the null arguments never reach the
        // null checks.
        this(null,  null, 0,7,null);
    }

    public DocumentModel(String title, String path, int type) {
        super();
        // Title and path must not be null; the checks throw on null input.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(path, "path");
        this.title = title;
        this.path = path;
        this.type = type;
    }

    /**
     * Bit 1 replaces title with "", bit 2 path and bit 4 type with 0; mask 7 gives ("", "", 0).
     */
    public DocumentModel(String title, String path, int type, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : title,(mask & 2) != 0 ? "" : path,(mask & 4) != 0 ? 0 : type);
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
