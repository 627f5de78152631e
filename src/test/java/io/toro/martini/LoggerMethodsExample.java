package io.toro.martini;

/**
 * Does the host platform's part: calls the functions as a script would, with logback-classic as the
 * logging engine. args[0] is a logger name and the rest are messages.
 */
public final class LoggerMethodsExample
{
    public static void main( String[] args )
    {
        String loggerName = args[0];
        for ( int i = 1; i < args.length; i++ )
        {
            String message = args[i];
            LoggerMethods.println( message );
            LoggerMethods.logger( loggerName ).info( message );
            LoggerMethods.logger( LoggerMethodsExample.class ).info( message );
            new LoggerMethods().logger().info( message );
            LoggerMethods.logTo( message, loggerName );
            LoggerMethods.info( message );
            LoggerMethods.error( message, new IllegalStateException( message ) );
            LoggerMethods.info( loggerName, message );
            LoggerMethods.error( loggerName, message, new IllegalStateException( message ) );
            LoggerMethods.infoIfEnabled( message );
            LoggerMethods.infoIfEnabled( loggerName, message );
        }
    }
}
