package app.functions;

public interface Invoke1 extends x4.c_2 {
    /**
     * Single-argument function whose argument and result are plain Object.
     */
    Object apply(Object obj);
}
