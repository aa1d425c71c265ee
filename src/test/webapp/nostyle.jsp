<%@ taglib uri="http://cj.com/highlight" prefix="h" %>
<h:highlight text="fox">fox</h:highlight>
