package com.cj.highlight;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Body tag that wraps each match of text in a span with the given style or class. When cond is
 * false, the body is printed unchanged.
 */
public class highlighterTag
    extends BodyTagSupport{

    private String text = null;
    private String style = null;
    private String className = null;
    private boolean caseSensitive = true;
    private boolean cond = true;

    public highlighterTag() {
    }

    public void setCond(boolean cond) {
        this.cond = cond;
    }
    public boolean getCond() {
        return cond;
    }


    public void setCaseSensitive(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }
    public boolean getCaseSensitive() {
        return caseSensitive;
    }



    public void setText(String text) {
        this.text = text;
    }
    public String getText() {
        return text;
    }

    public void setStyle(String style) {
        this.style = style;
    }
    public String getStyle() {
        return style;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Matches never overlap, and scanning restarts just after each one. For example, body "abcab"
     * with text "ab" gives a span around "ab", then "c", then a span around "ab".
     */
    public int doAfterBody() throws JspException{
        StringBuffer sb = new StringBuffer("");
        int i=0;

        if (className == null && style == null)
            throw new JspException("Highlight: you have to set style or class");

        //get the body of this tag as text.
        BodyContent bodyContent = getBodyContent();
        String bodyString;

        if ( bodyContent != null ) {
            // A null body string is treated as empty.
            if( (bodyString = bodyContent.getString()) == null )    bodyString = "";
            bodyContent.clearBody(); // clear for reuse
        } else
            bodyString = "";

        // an empty search text would match at index 0 forever
        while (text != null && text.length() > 0
               && (i = getIndex(bodyString, text )) >= 0
               && this.cond == true) {

            //appena ho trovato l'indice della parola da sottolineare allora
            //appendo al buffer finale il testo tra la locazione 0 e l'indice...
            if ( i != 0)
                sb.append( bodyString.substring(0, i ) );

            //... subito dopo appendo lo stile per sottolineare...
            sb.append("<span ");
            // When both style and className are set, style wins.
            if(this.style != null){
                sb.append("style=\"");
                sb.append(this.style);
            }else{
                sb.append("class=\"");
                sb.append(this.className);
            }

            //...poi ancora il testo...
            sb.append("\">");
            // The matched text is copied from the body, not from text, so a case-insensitive match
            // keeps the body's own casing.
            sb.append(bodyString.substring(i , i + text.length()));
            sb.append("</span>");

            //...e quindi tutto il resto a cominciare dall'indice (del body, ovviamente)
            if ( i+text.length() < bodyString.length())
                bodyString =  bodyString.substring( i + text.length() );
            else
                bodyString = "";

            // cicla di nuovo e trova le altre parole sulla stessa riga....
        }

        if (bodyString.length() > 0)
            sb.append(bodyString);

        try{
            bodyContent.getEnclosingWriter().print(sb.toString());
        }catch(Exception e){
            System.out.println("highlight: could not save body");
        }
        // The body is evaluated only once.
        return SKIP_BODY;
    }

    public int doEndTag() throws JspException {
        /*
        EVAL_PAGE
        After culmination this tag, continue evaluation page.
        see also: SKIP_PAGE
        */
        this.dropData();
        return EVAL_PAGE;
    }

    public void release(){
        this.dropData();
    }


    private int getIndex(String s, String pattern)
    {
      int index;

      // Both sides are uppercased, so "foo" matches "FOO" and "Foo".
      if (this.caseSensitive == false) {
        index =s.toUpperCase().indexOf(pattern.toUpperCase());
      } else {
        index = s.indexOf(pattern);
      }

      return index;
    }

    /**
     * Restores the field defaults so a reused tag instance does not carry over the previous
     * attributes.
     */
    private void dropData(){
        this.text = null;
        this.style = null;
        this.className = null;
        this.caseSensitive = true;
        this.cond = true;
    }

}
