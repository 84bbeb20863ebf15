// Stand-in for Minecraft's video option: a name and the value it keeps.
package net.minecraft.client;

public class OptionInstance<T> {
    public final String name;
    private T value;

    public OptionInstance(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
