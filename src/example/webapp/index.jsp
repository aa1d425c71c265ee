<%@ taglib uri="http://cj.com/highlight" prefix="h" %>
<h:highlight text="${param.q}" style="background:yellow">The quick brown fox jumps over the lazy dog, and the dog sleeps on.</h:highlight>
