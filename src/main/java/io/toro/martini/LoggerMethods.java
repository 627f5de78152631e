/*
 * Static helpers that either write a message to standard output or log it through SLF4J at TRACE,
 * DEBUG, INFO, WARN or ERROR, and then return the message unchanged. Returning the message lets a
 * script pass a value on after logging it. Single-argument variants use one shared static logger
 * named "Martini". Variants that take a logger name look up a logger through LoggerFactory on
 * every call. The IfEnabled variants check the level on that same logger before logging, and the
 * logger() methods return ApplicationLogger wrappers that scripts keep and reuse.
 */
package io.toro.martini;

import io.toro.gloop.annotation.GloopComment;
import io.toro.gloop.annotation.GloopParameter;
import io.toro.martini.util.ApplicationLogger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Gloop annotations on each method and parameter only attach descriptive metadata; the Java
 * behaviour is set by the method bodies alone. No method keeps per-call state, so the only shared
 * state is the static "Martini" logger, which is read and never reassigned.
 */
public final class LoggerMethods
{
    /**
     * Fetched once when the class is initialised and used by every single-argument trace, debug,
     * info, warn and error method. Its name differs from the "groovy" logger returned by the
     * no-argument logger(), so the two can be set to different levels in the logging
     * configuration.
     */
    private static final Logger logger = LoggerFactory.getLogger( "Martini" );

    /**
     * Package-private, so code outside io.toro.martini cannot create an instance. That matters
     * only for the instance method logger(); every other member is static.
     */
    LoggerMethods()
    {
    }

    // Print

    @GloopParameter( "the printed message" )
    @GloopComment( "Print a message using {@link System#out#print(String)}." )
    public static String print( @GloopParameter( name = "message", value = "the message" ) String message )
    {
        // print adds no line separator, so consecutive calls run together on one line. For a null
        // message, PrintStream prints the text "null", but the method still returns null.
        System.out.print( message );
        // The same reference is returned, so print("a") gives back "a" after writing it, and the
        // result can feed the next call.
        return message;
    }

    /**
     * Same contract as print, except that the output ends with the platform line separator.
     */
    @GloopParameter( "the printed message" )
    @GloopComment( "Print a message using {@link System#out#println(String)}." )
    public static String println( @GloopParameter( name = "message", value = "the message" ) String message )
    {
        // PrintStream.println writes the string and then the line separator, so a caller never
        // needs to add one.
        System.out.println( message );
        return message;
    }

    // Logger methods

    @GloopParameter( "the {@link ApplicationLogger logger}" )
    @GloopComment( "<p>\n" +
            "Get a logger named after a script.\n" +
            "The logger can then be used by a script to log to Martini's underlying logging engine.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "def logger = 'tld.organization.project.Script'.logger()\n" +
            "logger.info( \"This message will be logged at the INFO level\" );\n" +
            "</pre>\n" +
            "</p>" )
    public static ApplicationLogger logger( @GloopParameter( name = "scriptName", value = "the name of the logger" ) String scriptName )
    {
        // Each call builds a new ApplicationLogger around the SLF4J logger that LoggerFactory
        // returns for the name. Logging through two wrappers made from the same name therefore
        // reaches the same configured category. Keeping one wrapper in a script variable avoids
        // repeating the lookup.
        return new ApplicationLogger( LoggerFactory.getLogger( scriptName ) );
    }

    /**
     * The overload is chosen by argument type, so a Class argument selects this method and a
     * String selects the scriptName version above.
     */
    @GloopParameter( "the {@link ApplicationLogger logger}" )
    @GloopComment( "<p>\n" +
            "Get a logger named after a class.\n" +
            "The logger can then be used by a script to log to Martini's underlying logging engine.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "def logger = getClass().logger()\n" +
            "logger.info( \"This message will be logged at the INFO level\" );\n" +
            "</pre>\n" +
            "</p>" )
    public static ApplicationLogger logger( @GloopParameter( name = "clazz", value = "the class to attach the logger to" ) Class clazz )
    {
        // The Class itself goes to ApplicationLogger, and that constructor decides which logger
        // name results. This method adds no lookup of its own.
        return new ApplicationLogger( clazz );
    }

    /**
     * This is the only instance method, so it needs an object of this class, which only
     * same-package code can construct.
     */
    @GloopParameter( "the {@link ApplicationLogger logger}" )
    @GloopComment( "<p>\n" +
            "Get a logged named {@literal groovy}.\n" +
            "The logger can then be used by a script to log to Martini's underlying logging engine.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "def logger = logger()\n" +
            "logger.info( \"This message will be logged at the INFO level\" );\n" +
            "</pre>\n" +
            "</p>" )
    public ApplicationLogger logger()
    {
        // The string literal makes Java select the String overload rather than the Class overload.
        // The result wraps the logger named "groovy", not the static "Martini" logger.
        return logger( "groovy" );
    }

    // LOG TO

    @GloopParameter( "the message to log" )
    @GloopComment( "<p>Log a message using a logger named after {@code scriptName}.</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "'This message will be logged at the INFO level'.logTo( 'tld.organization.project.Script' )\n" +
            "</pre>\n" +
            "</p>" )
    public static String logTo( @GloopParameter( name = "message", value = "the message to log" ) String message,
                                @GloopParameter( name = "scriptName", value = "the name of the logger" ) String scriptName )
    {
        // The argument order here is message first, then logger name, which is the reverse of
        // info(loggerName, message). For example, logTo("hi", "a.b.Script") and info("a.b.Script",
        // "hi") both log "hi" at INFO to a.b.Script. The work goes through logger(scriptName), so
        // a new ApplicationLogger is built for each call.
        logger( scriptName ).info( message );
        return message;
    }

    // TRACE

    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs a TRACE message to the underlying log engine of Martini,\n" +
            "using a logger named {@literal Martini}.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "'This message will be logged at the TRACE level'.trace();\n" +
            "</pre>\n" +
            "</p>" )
    public static String trace( @GloopParameter( name = "message", value = "the message to log" ) String message )
    {
        // SLF4J checks the level inside trace itself. If the "Martini" logger is set to DEBUG or
        // higher, nothing is written, but the message is still returned.
        logger.trace( message );
        return message;
    }

    /**
     * With two String arguments, the first is always taken as the logger name and the second as
     * the message. Swapping them logs the message text as a category name.
     */
    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs a TRACE message to the underlying log engine of Martini,\n" +
            "using a logger named after {@code loggerName}.</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "'tld.organization.project.Script'.trace( 'This message will be logged at the TRACE level' )\n" +
            "</pre>\n" +
            "</p>" )
    public static String trace( @GloopParameter( name = "loggerName", allowNull = false, value = "the name of the logger" ) String loggerName,
                                @GloopParameter( name = "message", value = "the message to log" ) String message )
    {
        // The logger is looked up by name on every call and is not cached here. allowNull = false
        // on loggerName is only annotation metadata, and the body itself has no null check.
        LoggerFactory.getLogger( loggerName ).trace( message );
        return message;
    }

    /**
     * Unlike the plain trace, this variant calls the logger only after isTraceEnabled reports
     * true.
     */
    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs a TRACE message to the underlying log engine of Martini,\n" +
            "using a logger named {@literal Martini}.\n" +
            "To succeed, TRACE messages must be enabled for said logger.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "'This message will be logged at the TRACE level'.traceIfEnabled();\n" +
            "</pre>\n" +
            "</p>" )
    public static String traceIfEnabled( @GloopParameter( name = "message" ) String message )
    {
        // Because message is already a built string, the log output is the same as trace(message).
        // The guard only skips the call into the logger when TRACE is off.
        if ( logger.isTraceEnabled() )
        {
            logger.trace( message );
        }
        // The message is returned whether or not it was logged, so callers cannot tell from the
        // result whether output was written.
        return message;
    }

    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs a TRACE message to the underlying log engine of Martini,\n" +
            "using a logger named after {@code loggerName}.\n" +
            "To succeed, TRACE messages must be enabled for said logger.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "'tld.organization.project.Script'.traceIfEnabled( 'This message will be logged at the TRACE level' )\n" +
            "</pre>\n" +
            "</p>" )
    public static String traceIfEnabled( @GloopParameter( name = "loggerName", allowNull = false, value = "the name of the logger" ) String loggerName,
                                         @GloopParameter( name = "message", value = "the message to log" ) String message )
    {
        // The looked-up logger is held in a local variable so that the level check and the trace
        // call act on the same instance.
        Logger namedLogger = LoggerFactory.getLogger( loggerName );
        if ( namedLogger.isTraceEnabled() )
        {
            namedLogger.trace( message );
        }
        return message;
    }

    // DEBUG

    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs a DEBUG message to the underlying log engine of Martini,\n" +
            "using a logger named {@literal Martini}.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "'This message will be logged at the DEBUG level'.debug();\n" +
            "</pre>\n" +
            "</p>" )
    public static String debug( @GloopParameter( name = "message" ) String message )
    {
        // DEBUG ranks above TRACE, so a "Martini" logger set to TRACE or DEBUG writes this
        // message, while one set to INFO drops it.
        logger.debug( message );
        return message;
    }

    /**
     * The name rule matches the TRACE two-string overload: the first string picks the category and
     * the second is the text.
     */
    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs a DEBUG message to the underlying log engine of Martini,\n" +
            "using a logger named after {@code loggerName}.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "'tld.organization.project.Script'.debug( 'This message will be logged at the DEBUG level' )\n" +
            "</pre>\n" +
            "</p>" )
    public static String debug( @GloopParameter( name = "loggerName", allowNull = false, value = "the name of the logger" ) String loggerName,
                                @GloopParameter( name = "message", value = "the message to log" ) String message )
    {
        // A fresh lookup on each call means that a level change made in the logging configuration
        // applies to the next call.
        LoggerFactory.getLogger( loggerName ).debug( message );
        return message;
    }

    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs a DEBUG message to the underlying log engine of Martini,\n" +
            "using a logger named {@literal Martini}.\n" +
            "To succeed, DEBUG messages must be enabled for said logger.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "'This message will be logged at the DEBUG level'.debugIfEnabled();\n" +
            "</pre>\n" +
            "</p>" )
    public static String debugIfEnabled( @GloopParameter( name = "message" ) String message )
    {
        // The check and the write both use the static logger, so the result matches debug(message)
        // and only the extra call is saved.
        if ( logger.isDebugEnabled() )
        {
            logger.debug( message );
        }
        return message;
    }

    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs a DEBUG message to the underlying log engine of Martini,\n" +
            "using a logger named after {@code loggerName}.\n" +
            "To succeed, DEBUG messages must be enabled for said logger.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "'tld.organization.project.Script'.debugIfEnabled( 'This message will be logged at the DEBUG level' )\n" +
            "</pre>\n" +
            "</p>" )
    public static String debugIfEnabled( @GloopParameter( name = "loggerName", allowNull = false, value = "the name of the logger" ) String loggerName,
                                         @GloopParameter( name = "message", value = "the message to log" ) String message )
    {
        // A single lookup serves both the isDebugEnabled test and the debug call. Doing the lookup
        // twice would give two references where one is enough.
        Logger namedLogger = LoggerFactory.getLogger( loggerName );
        if ( namedLogger.isDebugEnabled() )
        {
            namedLogger.debug( message );
        }
        // The message is returned unchanged on both paths, logged or skipped.
        return message;
    }

    // INFO

    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs an INFO message to the underlying log engine of Martini,\n" +
            "using a logger named {@literal Martini}.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "'This message will be logged at the INFO level'.info();\n" +
            "</pre>\n" +
            "</p>" )
    public static String info( @GloopParameter( name = "message", value = "the message to log" ) String message )
    {
        // INFO is the level that logTo also uses, through the ApplicationLogger wrapper rather
        // than through this static logger.
        logger.info( message );
        return message;
    }

    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs an INFO message to the underlying log engine of Martini,\n" +
            "using a logger named after {@code loggerName}.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "'tld.organization.project.Script'.info( 'This message will be logged at the INFO level' )\n" +
            "</pre>\n" +
            "</p>" )
    public static String info( @GloopParameter( name = "loggerName", allowNull = false, value = "the name of the logger" ) String loggerName,
                               @GloopParameter( name = "message", value = "the message to log" ) String message )
    {
        // If no specific configuration exists for loggerName, the SLF4J binding decides which
        // level the logger gets, usually one inherited from a parent category.
        LoggerFactory.getLogger( loggerName ).info( message );
        return message;
    }

    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs a INFO message to the underlying log engine of Martini,\n" +
            "using a logger named {@literal Martini}.\n" +
            "To succeed, INFO messages must be enabled for said logger.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "'This message will be logged at the INFO level'.infoIfEnabled();\n" +
            "</pre>\n" +
            "</p>" )
    public static String infoIfEnabled( @GloopParameter( name = "message", value = "the message to log" ) String message )
    {
        // With the "Martini" logger set to WARN, isInfoEnabled is false, so nothing is written and
        // the message is still returned.
        if ( logger.isInfoEnabled() )
        {
            logger.info( message );
        }
        return message;
    }

    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs an INFO message to the underlying log engine of Martini,\n" +
            "using a logger named after {@code loggerName}.\n" +
            "To succeed, INFO messages must be enabled for said logger.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "'tld.organization.project.Script'.infoIfEnabled( 'This message will be logged at the INFO level' )\n" +
            "</pre>\n" +
            "</p>" )
    public static String infoIfEnabled( @GloopParameter( name = "loggerName", allowNull = false, value = "the name of the logger" ) String loggerName,
                                        @GloopParameter( name = "message", value = "the message to log" ) String message )
    {
        // The pattern is the same as the other named IfEnabled methods: look up once, test the
        // level, then log through the same reference.
        Logger namedLogger = LoggerFactory.getLogger( loggerName );
        if ( namedLogger.isInfoEnabled() )
        {
            namedLogger.info( message );
        }
        return message;
    }

    // WARN

    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs a WARN message to the underlying log engine of Martini,\n" +
            "using a logger named {@literal Martini}.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "'This message will be logged at the WARN level'.warn();\n" +
            "</pre>\n" +
            "</p>" )
    public static String warn( @GloopParameter( name = "message", value = "the message to log" ) String message )
    {
        // WARN is written unless the "Martini" logger's threshold is set to ERROR or turned off.
        logger.warn( message );
        return message;
    }

    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs a WARN message to the underlying log engine of Martini,\n" +
            "using a logger named after {@code loggerName}.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "'tld.organization.project.Script'.warn( 'This message will be logged at the WARN level' )\n" +
            "</pre>\n" +
            "</p>" )
    public static String warn( @GloopParameter( name = "loggerName", allowNull = false, value = "the name of the logger" ) String loggerName,
                               @GloopParameter( name = "message", value = "the message to log" ) String message )
    {
        // The named logger is resolved on every call, like the other two-argument level methods.
        LoggerFactory.getLogger( loggerName ).warn( message );
        return message;
    }

    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs a WARN message to the underlying log engine of Martini,\n" +
            "using a logger named {@literal Martini}.\n" +
            "To succeed, WARN messages must be enabled for said logger.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "'This message will be logged at the WARN level'.warnIfEnabled();\n" +
            "</pre>\n" +
            "</p>" )
    public static String warnIfEnabled( @GloopParameter( name = "message", value = "the message to log" ) String message )
    {
        // The result is identical to warn(message), and the guard only avoids entering the logger
        // call.
        if ( logger.isWarnEnabled() )
        {
            logger.warn( message );
        }
        return message;
    }

    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs a WARN message to the underlying log engine of Martini,\n" +
            "using a logger named after {@code loggerName}.\n" +
            "To succeed, WARN messages must be enabled for said logger.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "'tld.organization.project.Script'.warnIfEnabled( 'This message will be logged at the WARN level' )\n" +
            "</pre>\n" +
            "</p>" )
    public static String warnIfEnabled( @GloopParameter( name = "loggerName", allowNull = false, value = "the name of the logger" ) String loggerName,
                                        @GloopParameter( name = "message", value = "the message to log" ) String message )
    {
        // The same single lookup is shared by isWarnEnabled and warn.
        Logger namedLogger = LoggerFactory.getLogger( loggerName );
        if ( namedLogger.isWarnEnabled() )
        {
            namedLogger.warn( message );
        }
        return message;
    }

    // ERROR

    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs an ERROR message to the underlying log engine of Martini,\n" +
            "using a logger named {@literal Martini}.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "'This message will be logged at the ERROR level'.error();\n" +
            "</pre>\n" +
            "</p>" )
    public static String error( @GloopParameter( name = "message", value = "the message to log" ) String message )
    {
        // ERROR is the highest SLF4J level, so only a logger that is switched off drops this
        // message.
        logger.error( message );
        return message;
    }

    /**
     * Both arguments are Strings, so here the first is the logger name. In error(message,
     * throwable) below, the first is the message, and the type of the second argument decides
     * which role the first one plays.
     */
    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs an ERROR message to the underlying log engine of Martini,\n" +
            "using a logger named after {@code loggerName}.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "'tld.organization.project.Script'.error( 'This message will be logged at the ERROR level' )\n" +
            "</pre>\n" +
            "</p>" )
    public static String error( @GloopParameter( name = "loggerName", allowNull = false, value = "the name of the logger" ) String loggerName,
                                @GloopParameter( name = "message", value = "the message to log" ) String message )
    {
        // Only the text is passed, so no stack trace appears in the output.
        LoggerFactory.getLogger( loggerName ).error( message );
        return message;
    }

    /**
     * A (String, Throwable) call binds here, while a (String, String) call binds to the named
     * overload above. A bare null literal as the second argument matches both, so Java rejects
     * that call as ambiguous.
     */
    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs an ERROR message to the underlying log engine of Martini,\n" +
            "using a logger named {@literal Martini}.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "try {\n" +
            "    ...\n" +
            "} catch ( Exception exception ) {\n" +
            "    'This message will be logged at the ERROR level'.error( 'Could not perform operation', exception );\n" +
            "}\n" +
            "</pre>\n" +
            "</p>" )
    public static String error( @GloopParameter( name = "message", value = "the message to log" ) String message,
                                @GloopParameter( name = "throwable", value = "the throwable to log" ) Throwable throwable )
    {
        // SLF4J treats a Throwable as the last argument and prints its stack trace after the
        // message. A null throwable gives only the message.
        logger.error( message, throwable );
        return message;
    }

    /**
     * The name, message and throwable roles are fixed by position and type, so this three-argument
     * form has no overload ambiguity.
     */
    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs an ERROR message to the underlying log engine of Martini,\n" +
            "using a logger named after {@code loggerName}.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "try {\n" +
            "    ...\n" +
            "} catch ( Exception exception ) {\n" +
            "    'tld.organization.project.Script'.error( 'This message will be logged at the ERROR level', exception )\n" +
            "}\n" +
            "</pre>\n" +
            "</p>" )
    public static String error( @GloopParameter( name = "loggerName", allowNull = false, value = "the name of the logger" ) String loggerName,
                                @GloopParameter( name = "message", value = "the message to log" ) String message,
                                @GloopParameter( name = "throwable", value = "the throwable to log" ) Throwable throwable )
    {
        // The logger is looked up by name on each call, and both the message and the throwable's
        // stack trace are written to that category.
        LoggerFactory.getLogger( loggerName ).error( message, throwable );
        return message;
    }

    /**
     * The annotation describes this method in a different style from its neighbours, but the
     * behaviour is the same guarded pattern: check ERROR on the "Martini" logger, then log.
     */
    @GloopParameter( "the message to log" )
    @GloopComment( "Send an error message to the underlying log engine with category `Martini`, if error messages are enabled for the category" )
    public static String errorIfEnabled( @GloopParameter( name = "message", value = "Message to print to log error" ) String message )
    {
        // isErrorEnabled is false only when logging is turned off for this logger, so this nearly
        // always matches error(message).
        if ( logger.isErrorEnabled() )
        {
            logger.error( message );
        }
        return message;
    }

    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs an ERROR message to the underlying log engine of Martini,\n" +
            "using a logger named after {@code loggerName}.\n" +
            "To succeed, ERROR messages must be enabled for said logger.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "'tld.organization.project.Script'.errorIfEnabled( 'This message will be logged at the ERROR level' )\n" +
            "</pre>\n" +
            "</p>" )
    public static String errorIfEnabled( @GloopParameter( name = "loggerName", allowNull = false, value = "the name of the logger" ) String loggerName,
                                         @GloopParameter( name = "message", value = "the message to log" ) String message )
    {
        // One reference serves the level test and the write, as in the other named IfEnabled
        // methods.
        Logger namedLogger = LoggerFactory.getLogger( loggerName );
        if ( namedLogger.isErrorEnabled() )
        {
            namedLogger.error( message );
        }
        return message;
    }

    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs an ERROR message to the underlying log engine of Martini,\n" +
            "using a logger named {@literal Martini}.\n" +
            "To succeed, ERROR messages must be enabled for said logger.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            " try {\n" +
            "     ...\n" +
            " } catch ( Exception exception ) {\n" +
            "     'This message will be logged at the ERROR level'.errorIfEnabled( exception );\n" +
            " }\n" +
            "</pre>\n" +
            "</p>" )
    public static String errorIfEnabled( @GloopParameter( name = "message", value = "the message to log" ) String message,
                                         @GloopParameter( name = "throwable", value = "the throwable to log" ) Throwable throwable )
    {
        // When ERROR is disabled, the throwable is not logged either, because the check covers
        // both arguments together.
        if ( logger.isErrorEnabled() )
        {
            logger.error( message, throwable );
        }
        return message;
    }

    @GloopParameter( "the message to log" )
    @GloopComment( "<p>\n" +
            "Logs an ERROR message to the underlying log engine of Martini,\n" +
            "using a logger named after {@code loggerName}.\n" +
            "To succeed, ERROR messages must be enabled for said logger.\n" +
            "</p>\n" +
            "<p>\n" +
            "Example usage:\n" +
            "<pre>\n" +
            "try {\n" +
            "    ...\n" +
            "} catch ( Exception exception ) {\n" +
            "    'tld.organization.project.Script'.errorIfEnabled( 'This message will be logged at the ERROR level',\n" +
            "                                                      exception )\n" +
            "}\n" +
            "</pre>\n" +
            "</p>" )
    public static String errorIfEnabled( @GloopParameter( name = "loggerName", allowNull = false, value = "the name of the logger" ) String loggerName,
                                         @GloopParameter( name = "message", value = "the message to log" ) String message,
                                         @GloopParameter( name = "throwable", value = "the throwable to log" ) Throwable throwable )
    {
        // The logger is looked up once per call by name and then used for both the check and the
        // two-argument error call.
        Logger namedLogger = LoggerFactory.getLogger( loggerName );
        if ( namedLogger.isErrorEnabled() )
        {
            // The throwable's stack trace is written only inside this branch, so a logger with
            // ERROR disabled records nothing at all.
            namedLogger.error( message, throwable );
        }
        // The message is returned on every path, and the throwable is never returned or rethrown.
        return message;
    }
}
