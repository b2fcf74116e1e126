// Stands in for Play Services' client settings (ClientSettings) handed to a service client.
package client;

public class ClientConfig {
}
