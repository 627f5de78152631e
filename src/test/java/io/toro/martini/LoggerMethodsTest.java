/*
 * Checks that the script-facing logging functions either print to standard output or log through
 * logback under the expected category and level, and that each returns the message it was given.
 * Before each test, a ListAppender is attached to the root logger to capture events, and logged()
 * renders them as strings for comparison. setLevel changes named loggers and records them, and
 * restore() detaches the appender and resets those levels after each test.
 */
package io.toro.martini;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.classic.spi.ThrowableProxy;
import ch.qos.logback.core.read.ListAppender;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

class LoggerMethodsTest
{
    /**
     * The cast requires SLF4J to be bound to logback-classic; with any other binding, constructing
     * the test fails with a ClassCastException.
     */
    private final LoggerContext context = (LoggerContext) LoggerFactory.getILoggerFactory();
    /**
     * JUnit Jupiter builds a new instance for each test method by default, so every test starts
     * with an empty event list.
     */
    private final ListAppender<ILoggingEvent> appender = new ListAppender<>();
    /**
     * Loggers whose level a test changed, kept so that restore() can undo exactly those and leave
     * others untouched.
     */
    private final List<Logger> leveled = new ArrayList<>();
    /**
     * One shared instance lets logged() recognise this throwable by identity and distinguish it
     * from any other throwable an event carries.
     */
    private final Throwable thrown = new IllegalStateException( "thrown" );

    @BeforeEach
    void attachAppender()
    {
        // The appender needs its context before start(), and it only records events once started.
        appender.setContext( context );
        appender.start();
        // On the root logger it receives events from every category through additivity, unless
        // that category's level drops them first.
        context.getLogger( org.slf4j.Logger.ROOT_LOGGER_NAME ).addAppender( appender );
    }

    @AfterEach
    void restore()
    {
        // Without detaching, the appender would keep collecting events after this test ends.
        context.getLogger( org.slf4j.Logger.ROOT_LOGGER_NAME ).detachAppender( appender );
        // A null level makes the logger inherit its ancestor's level again.
        leveled.forEach( logger -> logger.setLevel( null ) );
    }

    @Test
    void printAndPrintlnWriteToStandardOutput()
    {
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Output is redirected before the calls so that what print and println write lands in the
        // buffer.
        System.setOut( new PrintStream( out, true ) );
        try
        {
            assertEquals( "a", LoggerMethods.print( "a" ) );
            assertEquals( "b", LoggerMethods.println( "b" ) );
        }
        finally
        {
            // Restoring in finally keeps standard output intact even when an assertion inside the
            // try fails.
            System.setOut( original );
        }
        // print adds no separator and println adds the platform one, so "a" then "b" gives "ab"
        // plus a line separator.
        assertEquals( "ab" + System.lineSeparator(), out.toString() );
    }

    @Test
    void loggersLogAtInfoUnderScriptClassAndGroovy()
    {
        LoggerMethods.logger( "tld.Script" ).info( "by name" );
        LoggerMethods.logger( LoggerMethodsTest.class ).info( "by class" );
        new LoggerMethods().logger().info( "by default" );
        assertEquals( List.of( "INFO tld.Script by name",
                               "INFO io.toro.martini.LoggerMethodsTest by class",
                               "INFO groovy by default" ), logged() );
    }

    @Test
    void logToLogsAtInfoUnderTheScriptName()
    {
        assertEquals( "message", LoggerMethods.logTo( "message", "tld.Script" ) );
        assertEquals( List.of( "INFO tld.Script message" ), logged() );
    }

    @Test
    void levelMethodsLogOnMartini()
    {
        // Without TRACE here, the trace call could be dropped by the level Martini inherits.
        setLevel( Level.TRACE, "Martini" );
        assertEquals( "t", LoggerMethods.trace( "t" ) );
        assertEquals( "d", LoggerMethods.debug( "d" ) );
        assertEquals( "i", LoggerMethods.info( "i" ) );
        assertEquals( "w", LoggerMethods.warn( "w" ) );
        assertEquals( "e", LoggerMethods.error( "e" ) );
        assertEquals( "x", LoggerMethods.error( "x", thrown ) );
        assertEquals( List.of( "TRACE Martini t", "DEBUG Martini d", "INFO Martini i", "WARN Martini w",
                               "ERROR Martini e", "ERROR Martini x +thrown" ), logged() );
    }

    @Test
    void levelMethodsLogOnTheNamedCategory()
    {
        setLevel( Level.TRACE, "tld.Named" );
        assertEquals( "t", LoggerMethods.trace( "tld.Named", "t" ) );
        assertEquals( "d", LoggerMethods.debug( "tld.Named", "d" ) );
        assertEquals( "i", LoggerMethods.info( "tld.Named", "i" ) );
        assertEquals( "w", LoggerMethods.warn( "tld.Named", "w" ) );
        assertEquals( "e", LoggerMethods.error( "tld.Named", "e" ) );
        assertEquals( "x", LoggerMethods.error( "tld.Named", "x", thrown ) );
        assertEquals( List.of( "TRACE tld.Named t", "DEBUG tld.Named d", "INFO tld.Named i", "WARN tld.Named w",
                               "ERROR tld.Named e", "ERROR tld.Named x +thrown" ), logged() );
    }

    @Test
    void guardedMethodsLogOnlyWhenTheirLevelIsEnabled()
    {
        // At ERROR only the error calls pass, so the twelve calls yield four events, two per
        // category.
        setLevel( Level.ERROR, "Martini", "tld.Guarded" );
        callGuarded();
        assertEquals( List.of( "ERROR Martini e", "ERROR Martini x +thrown",
                               "ERROR tld.Guarded e", "ERROR tld.Guarded x +thrown" ), logged() );

        // Clearing keeps events from the first phase out of the second expectation.
        appender.list.clear();
        setLevel( Level.TRACE, "Martini", "tld.Guarded" );
        callGuarded();
        assertEquals( List.of( "TRACE Martini t", "DEBUG Martini d", "INFO Martini i", "WARN Martini w",
                               "ERROR Martini e", "ERROR Martini x +thrown",
                               "TRACE tld.Guarded t", "DEBUG tld.Guarded d", "INFO tld.Guarded i", "WARN tld.Guarded w",
                               "ERROR tld.Guarded e", "ERROR tld.Guarded x +thrown" ), logged() );
    }

    private void callGuarded()
    {
        // The first six calls log on Martini and the last six on the category passed as the first
        // argument.
        assertEquals( "t", LoggerMethods.traceIfEnabled( "t" ) );
        assertEquals( "d", LoggerMethods.debugIfEnabled( "d" ) );
        assertEquals( "i", LoggerMethods.infoIfEnabled( "i" ) );
        assertEquals( "w", LoggerMethods.warnIfEnabled( "w" ) );
        assertEquals( "e", LoggerMethods.errorIfEnabled( "e" ) );
        assertEquals( "x", LoggerMethods.errorIfEnabled( "x", thrown ) );
        assertEquals( "t", LoggerMethods.traceIfEnabled( "tld.Guarded", "t" ) );
        assertEquals( "d", LoggerMethods.debugIfEnabled( "tld.Guarded", "d" ) );
        assertEquals( "i", LoggerMethods.infoIfEnabled( "tld.Guarded", "i" ) );
        assertEquals( "w", LoggerMethods.warnIfEnabled( "tld.Guarded", "w" ) );
        assertEquals( "e", LoggerMethods.errorIfEnabled( "tld.Guarded", "e" ) );
        assertEquals( "x", LoggerMethods.errorIfEnabled( "tld.Guarded", "x", thrown ) );
    }

    private void setLevel( Level level, String... categories )
    {
        for ( String category : categories )
        {
            // Logback creates the named logger if it does not exist yet.
            Logger logger = context.getLogger( category );
            logger.setLevel( level );
            leveled.add( logger );
        }
    }

    /** Each event as "LEVEL category message", with " +thrown" where it carries the test's throwable. */
    private List<String> logged()
    {
        // " +other" marks a throwable other than the test's own, so a wrong throwable shows up as
        // a mismatch in the assertion.
        return appender.list.stream()
                .map( event -> event.getLevel() + " " + event.getLoggerName() + " " + event.getFormattedMessage()
                        + ( event.getThrowableProxy() == null ? ""
                        : ( (ThrowableProxy) event.getThrowableProxy() ).getThrowable() == thrown ? " +thrown" : " +other" ) )
                .collect( Collectors.toList() );
    }
}
