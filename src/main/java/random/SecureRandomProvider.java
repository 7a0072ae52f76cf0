/*
 * Supplies Kotlin's random API with a platform Random backed by the calling thread's
 * ThreadLocalRandom, which is fetched again on each call.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.jetbrains.annotations.NotNull;

import kotlin.random.AbstractPlatformRandom;

public final class SecureRandomProvider extends AbstractPlatformRandom {
    @Override
    @NotNull
    public Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
