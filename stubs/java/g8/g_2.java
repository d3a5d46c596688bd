// Stand-in for Firebase Crashlytics' report file (shrunk name g_2): a file name and its contents.
package g8;

public final class g_2 {
    public final String filename;
    public final byte[] contents;

    public g_2(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
