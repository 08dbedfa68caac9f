// // // // // // // // //
// Key codes of the phone, set once by GMIDlet. Each game key has
// an arrow or soft key, a letter key and a number key.
// // // // // // // // //
public final class KeyCodes {
    /**
     * Zero until GMIDlet sets them. The screens compare raw key codes with these, so they must be
     * set before the first key arrives.
     */
    public static int keyUp;
    public static int keyDown;
    public static int keyLeft;
    public static int keyRight;
    public static int keyFire;
    public static int keySoftLeft;
    public static int keySoftRight;
    public static int keyT;
    public static int keyB;
    public static int keyF;
    public static int keyH;
    public static int keyG;
    public static int key2;
    public static int key8;
    public static int key4;
    public static int key6;
    public static int key5;
    public static int keyAuxR;
    public static int keyAuxS;
}
