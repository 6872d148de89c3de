/*
 * Exception mapper that adds no members to what StatusExceptionMapper declares.
 */
package app.signin2;

public class ApiExceptionMapper implements StatusExceptionMapper {
}
