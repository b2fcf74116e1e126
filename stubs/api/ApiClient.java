// Stands in for Play Services' API client (GoogleApiClient): only the two callback types PhenotypeClient takes.
package api;

public interface ApiClient {

    /** Told when the client connects. */
    interface ConnectionListener {
    }

    /** Told when the client fails to connect. */
    interface FailureListener {
    }
}
