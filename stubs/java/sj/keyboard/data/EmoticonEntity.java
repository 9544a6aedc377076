// Stand-in for sj.keyboard.data.EmoticonEntity (XhsEmoticonsKeyboard, not served here).
package sj.keyboard.data;

/** An emoticon given by an image uri and the text it inserts. */
public class EmoticonEntity {
    private final String iconUri;
    private final String content;

    public EmoticonEntity(String iconUri, String content) {
        this.iconUri = iconUri;
        this.content = content;
    }

    public String getIconUri() { return iconUri; }

    public String getContent() { return content; }
}
