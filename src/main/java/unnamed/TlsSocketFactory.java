/*
 * SSLSocketFactory wrapper: each createSocket overload calls the same overload on the delegate,
 * casts the result to SSLSocket and wraps it in a WrappedSslSocket tied to this factory. The
 * cipher-suite queries pass straight through. The no-argument constructor uses
 * HttpsURLConnection's default factory. The cast throws ClassCastException if the delegate returns
 * a socket that is not an SSLSocket.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Creates every socket; this class changes only what is returned.
     */
    public final SSLSocketFactory delegate;

    public TlsSocketFactory() {
        // The default factory is read once at construction, so later setDefaultSSLSocketFactory
        // calls do not affect this instance.
        this(HttpsURLConnection.getDefaultSSLSocketFactory());
    }

    public TlsSocketFactory(SSLSocketFactory sSLSocketFactory) {
        this.delegate = sSLSocketFactory;
    }

    /**
     * Every createSocket overload returns its socket through here.
     */
    public final SSLSocket wrapSocket(SSLSocket sSLSocket) {
        return new WrappedSslSocket(this, sSLSocket);
    }

    /**
     * Creates an unconnected socket; like the other overloads, it assumes the delegate returns
     * SSLSockets.
     */
    @Override // javax.net.SocketFactory
    public final Socket createSocket() throws IOException {
        return wrapSocket((SSLSocket) this.delegate.createSocket());
    }

    @Override // javax.net.ssl.SSLSocketFactory, javax.net.SocketFactory
    public final Socket createSocket(String str, int i, InetAddress inetAddress, int i2) throws IOException {
        return wrapSocket((SSLSocket) this.delegate.createSocket(str, i, inetAddress, i2));
    }

    @Override // javax.net.ssl.SSLSocketFactory, javax.net.SocketFactory
    public final Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
        return wrapSocket((SSLSocket) this.delegate.createSocket(inetAddress, i, inetAddress2, i2));
    }

    @Override // javax.net.ssl.SSLSocketFactory, javax.net.SocketFactory
    public final Socket createSocket(String str, int i) throws IOException {
        return wrapSocket((SSLSocket) this.delegate.createSocket(str, i));
    }

    /**
     * Layers TLS over an existing socket through the delegate. The flag is passed through and, per
     * SSLSocketFactory, decides whether closing the result also closes the underlying socket.
     */
    @Override // javax.net.ssl.SSLSocketFactory
    public final Socket createSocket(Socket socket, String str, int i, boolean z) throws IOException {
        return wrapSocket((SSLSocket) this.delegate.createSocket(socket, str, i, z));
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        return wrapSocket((SSLSocket) this.delegate.createSocket(inetAddress, i));
    }

    /**
     * Both cipher-suite lists are the delegate's own, unchanged by the wrapping.
     */
    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }
}
