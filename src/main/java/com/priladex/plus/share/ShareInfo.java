/*
 * Mutable holder for the data a ShareHandler shares. FacebookShareHandler reads only the URL, and
 * the text handlers read the title and URL.
 */
package com.priladex.plus.share;

public class ShareInfo {

    private String title;       // 标题
    private int kind;
    private String note;
    private String image;
    private int id;             // ID
    private String url;         // 链接

    public String getTitle() {
        return title;
    }

    public int getKind() {
        return kind;
    }

    public String getNote() {
        return note;
    }

    public String getImage() {
        return image;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

     /**
      * Stores the number as decimal text in the same field setNote writes, so 42 becomes "42" and
      * whichever setter runs last wins.
      */
     public void setNoteNumber(int noteNumber) {
        this.note = String.valueOf(noteNumber);
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
