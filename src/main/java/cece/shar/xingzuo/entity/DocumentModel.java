/*
 * A LitePal-stored record of a title, a path and an integer type, whose constructor and setters
 * refuse null strings, so the two text fields stay non-null.
 */
package cece.shar.xingzuo.entity;

import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class DocumentModel extends LitePalSupport {
    private String title;
    private String path;
    private int type;

    public DocumentModel(){
        // Fills in empty strings and type 0, so an instance made without arguments still passes
        // the non-null checks of the full constructor.
        this("", "", 0);
    }

    public DocumentModel(String title, String path, int type) {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(path, "path");
        this.title = title;
        this.path = path;
        this.type = type;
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
