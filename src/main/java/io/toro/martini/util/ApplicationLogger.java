package io.toro.martini.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The logger that scripts get from LoggerMethods.logger(...): it writes to the SLF4J logger it wraps.
 */
public class ApplicationLogger
{
    private final Logger logger;

    public ApplicationLogger( Logger logger )
    {
        this.logger = logger;
    }

    public ApplicationLogger( Class clazz )
    {
        this( LoggerFactory.getLogger( clazz ) );
    }

    public void info( String message )
    {
        logger.info( message );
    }
}
