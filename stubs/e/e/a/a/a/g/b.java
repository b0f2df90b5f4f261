package e.e.a.a.a.g;

/** Stand-in for the list adapter library's section entity (name agreed with the beans' owner). */
public interface b {
    boolean isHeader();
}
