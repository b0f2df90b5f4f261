package e.e.a.a.a.g;

/** Stand-in for the list adapter library's multi-item entity (name agreed with the beans' owner). */
public interface a {
    int getItemType();
}
