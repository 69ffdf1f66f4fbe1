// Stand-in for ButterKnife 8.x Unbinder, not the maker's code.
package butterknife;

public interface Unbinder {
    void unbind();

    Unbinder EMPTY = () -> { };
}
