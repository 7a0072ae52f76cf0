package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.jetbrains.annotations.NotNull;

import randombase.RandomProviderBase;

public final class SecureRandomProvider extends RandomProviderBase {
    @Override
    @NotNull
    public Random provideRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
