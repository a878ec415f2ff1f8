/*
 * Static helpers that settle a raw CompletableFuture with either a value or an exception; the
 * abstract class holds only these static methods.
 */
package app.async;

import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

public abstract class FutureUtils {

    public static void complete(CompletableFuture completableFuture, Object value) {
        completableFuture.complete(value);
    }

    public static void completeExceptionally(CompletableFuture completableFuture, Throwable exception) {
        completableFuture.completeExceptionally(exception);
    }

    /**
     * Behaves like completeExceptionally, but the parameter type accepts only a Retrofit
     * HttpException as the failure.
     */
    public static void completeWithHttpException(CompletableFuture completableFuture, HttpException exception) {
        completableFuture.completeExceptionally(exception);
    }
}
