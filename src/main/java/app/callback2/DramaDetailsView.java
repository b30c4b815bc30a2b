package app.callback2;

// The drama details sheet as its presenter sees it.
public interface DramaDetailsView extends DetailsContextListener {
}
